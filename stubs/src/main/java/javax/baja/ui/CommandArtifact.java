// Stand-in for the Baja host: what a command leaves behind to undo.
package javax.baja.ui;

public interface CommandArtifact
{
}
