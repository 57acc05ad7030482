// Stand-in for the Baja host: the Workbench view of users.
package com.tridium.workbench.user;

import javax.baja.workbench.BWbEditor;

public class BUserManager extends BWbEditor
{
}
