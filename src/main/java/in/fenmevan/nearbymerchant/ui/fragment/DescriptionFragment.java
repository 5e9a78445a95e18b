/*
 * Lets the user edit one text value on a fragment pushed onto the back stack. The arguments set by
 * createFragment carry the starting text, a numeric type and whether the text is a hint.
 * onCreateView reads them, and the app bar title is chosen from the type. Save sends the trimmed
 * text and the same type to the host and then pops; back and the left arrow pop without sending
 * anything. Every pop ends with onDescriptionFragmentPopBack, so the host hears of each exit,
 * saved or not.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

/**
 * Edits one line of text for the host (type 1 the shop address, 2 the shop name) and hands it
 * back through {@link InteractionListener}, which the host activity implements.
 */
public class DescriptionFragment extends BaseFragment {

    private static final String ARG_CONTENT = "content";
    private static final String ARG_TYPE = "type";
    private static final String ARG_IS_HINT = "is_hint";

    private EditText etDescription;
    private InteractionListener listener;
    /**
     * Kept from the arguments so the app bar title and the save callback use the same value.
     */
    private int type;

    public interface InteractionListener {
        void onCompleteDescription(String description, int type);

        void onDescriptionFragmentPopBack();
    }

    /**
     * @param isHint true when content is only a hint and the field starts empty
     */
    public static DescriptionFragment createFragment(String content, int type, boolean isHint) {
        DescriptionFragment fragment = new DescriptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        args.putInt(ARG_TYPE, type);
        args.putBoolean(ARG_IS_HINT, isHint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement InteractionListener. Any other host fails here with a
        // ClassCastException when the fragment attaches.
        listener = (InteractionListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        etDescription = (EditText) view.findViewById(R.id.et_description);
        Bundle args = getArguments();
        type = args.getInt(ARG_TYPE);
        // In hint mode the field starts empty, so saving untouched input sends an empty string,
        // not the hint.
        if (args.getBoolean(ARG_IS_HINT)) {
            etDescription.setHint(args.getString(ARG_CONTENT));
        } else {
            etDescription.setText(args.getString(ARG_CONTENT));
        }
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Only type 1 gets the address title. Any other value, not just 2, gets the shop name
        // title.
        appBar.setTitle(getString(type == 1 ? R.string.description_title_address : R.string.description_title_shop_name));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> popBack());
        appBar.setRightNavigation(getString(R.string.save), v -> {
            // Trimming means "  Main St " is sent as "Main St". The callback runs before popBack,
            // so the host has the value before it hears of the pop.
            listener.onCompleteDescription(etDescription.getText().toString().trim(), type);
            popBack();
        });
    }

    @Override
    protected boolean onFragmentBackPressed() {
        popBack();
        // Returning true marks the back press as handled here.
        return true;
    }

    private void popBack() {
        // The keyboard is hidden before the fragment leaves so it does not stay over the screen
        // below.
        hideSoftKeyBoard();
        getFragmentManager().popBackStack();
        listener.onDescriptionFragmentPopBack();
    }
}
