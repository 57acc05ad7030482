// Stand-in for the Baja host: dialogs. No user exists: open and confirm return the answer the
// caller queued, as a click would; with none queued they answer cancel or no.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BDialog extends BWidget
{
  public static final int OK = 1;
  public static final int CANCEL = 2;
  public static final int YES = 4;
  public static final int NO = 8;

  /** A click: sees the dialog's content and gives the button pressed. */
  public interface Reply
  {
    int answer(Object content);
  }

  private static final LinkedList<Reply> replies = new LinkedList<>();
  private static final List<String> errors = new ArrayList<>();

  public static synchronized void queue(Reply reply) { replies.add(reply); }

  public static synchronized List<String> getErrors() { return new ArrayList<>(errors); }

  public static synchronized void clear()
  {
    replies.clear();
    errors.clear();
  }

  private static synchronized int answer(Object content, int none)
  {
    Reply r = replies.poll();
    return r == null ? none : r.answer(content);
  }

  public static int open(BWidget owner, String title, Object content, int buttons) { return answer(content, CANCEL); }

  public static int confirm(BWidget owner, String message) { return answer(message, NO); }

  public static synchronized void error(BWidget owner, String message) { errors.add(message); }
}
