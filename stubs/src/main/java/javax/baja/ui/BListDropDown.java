// Stand-in for the Baja host: a drop-down list holding items and a selection.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

public class BListDropDown extends BWidget
{
  private final ItemList list = new ItemList();
  private int selected = -1;

  public ItemList getList() { return list; }

  public void setSelectedIndex(int index) { selected = index; }

  public Object getSelectedItem() { return selected < 0 ? null : list.items.get(selected); }

  public static class ItemList
  {
    final List<Object> items = new ArrayList<>();

    public void addItem(Object item) { items.add(item); }
  }
}
