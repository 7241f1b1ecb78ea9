package app.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Wraps PrivacyDialog; the listeners are plain fields and are not kept in arguments, so a fragment
 * the system recreates has none and removes itself: its activity shows a new one.
 */
public class PrivacyDialogFragment extends DialogFragment {

    private View.OnClickListener refuseListener;
    private View.OnClickListener agreeListener;

    public static PrivacyDialogFragment newInstance(View.OnClickListener refuseListener, View.OnClickListener agreeListener){
        PrivacyDialogFragment fragment = new PrivacyDialogFragment();
        fragment.refuseListener = refuseListener;
        fragment.agreeListener = agreeListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (agreeListener == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new PrivacyDialog(getActivity(), refuseListener, agreeListener);
    }
}
