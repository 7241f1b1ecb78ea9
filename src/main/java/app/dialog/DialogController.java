/*
 * Contract for showing a dialog with a given title and content, and for dismissing it.
 */
package app.dialog;

public interface DialogController {
    void showDialog(String title, String content);
    void dismissDialog();
}
