/*
 * Main-thread task that clears an ImagePickerDialog's loading flag and refreshes its grid once an
 * image load has finished.
 */
package app.dialog;

class ResetLoadingTask implements Runnable {

    final ImagePickerDialog imagePickerDialog;

    ResetLoadingTask(ImagePickerDialog imagePickerDialog) {
        this.imagePickerDialog = imagePickerDialog;
    }

    @Override
    public void run() {
        imagePickerDialog.loading = false;
        // imageAdapter is set in the dialog's initViews, which must have run first.
        imagePickerDialog.imageAdapter.notifyDataSetChanged();
    }
}
