/*
 * Shows a dialog for choosing which countries' content to include and stores the choice in the
 * "content_selection" preferences. When it resumes with an empty list, it parses the saved
 * comma-separated country codes and asks the REST client for the country list. The callback fills
 * the shared list, selects the saved codes (or every country when none were saved) and refreshes
 * the adapter. Row taps toggle one item, and save writes the selected codes and a display title
 * before dismissing. The adapter reads the same list instance the dialog fills, so each change to
 * it is followed by notifyDataSetChanged.
 */
package tv.ello.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.data.ContentSelectionCountry;

/**
 * onPause dismisses it, so the dialog never stays open across a pause.
 */
public class ContentSelectionContryDialog extends DialogFragment {

    @BindView(R.id.text_close) TextView tvClose;
    @BindView(R.id.text_save) TextView tvSave;
    @BindView(R.id.list1) ListView listView1;
    @BindView(R.id.progress_holder) RelativeLayout progressHolder;
    Unbinder unbinder;

    /**
     * Grayscale filter (saturation 0) drawn over the flags of unselected rows; it is built in
     * onCreateDialog, which the fragment runs before any row is drawn.
     */
    ColorMatrixColorFilter filter;
    ContentSelectionCountryAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so items added or toggled here appear after
     * notifyDataSetChanged; an empty list is the signal to reload in onResume.
     */
    ArrayList<ContentSelectionCountry.ItemsEntity> data = new ArrayList<>();
    /**
     * Country codes read from preferences on the last load; an empty set means no saved choice,
     * and every country is then selected once the list arrives.
     */
    Set<String> savedIds = new HashSet<>();
    private SharedPreferences contentSelectionPrefs;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar must be switched off before the dialog's content is set, so it is
        // requested here on the fresh dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        filter = new ColorMatrixColorFilter(matrix);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because every pause dismisses the dialog, callbacks that return later find isResumed
        // false and do nothing.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_content_selection_country, container, false);
        unbinder = ButterKnife.bind(this, v);

        // The genre dialog reads this same "content_selection" file, each dialog under its own
        // keys.
        contentSelectionPrefs = getActivity().getSharedPreferences("content_selection", Activity.MODE_PRIVATE);

        mAdapter = new ContentSelectionCountryAdapter(getActivity(), data);
        listView1.setAdapter(mAdapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the model flag rather than the row view; the redraw picks up the new
                // state.
                data.get(position).setSelected(!data.get(position).isSelected());
                mAdapter.notifyDataSetChanged();
            }
        });
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when nothing is held yet, so a resume with a filled list keeps the user's
        // unsaved toggles and just hides the spinner.
        if (data == null || data.isEmpty()) {
            savedIds.clear();
            String idString = contentSelectionPrefs.getString("countries_id", null);
            // Example: "de,fr" gives {"de","fr"}, "de" gives {"de"}, and a missing or empty value
            // leaves the set empty.
            if (!TextUtils.isEmpty(idString)) {
                if (idString.contains(",")) {
                    String[] splitIds = idString.split(",");
                    savedIds.addAll(Arrays.asList(splitIds));
                } else {
                    savedIds.add(idString);
                }
            }

            progressHolder.setVisibility(View.VISIBLE);
            // The spinner stays up until the callback hides it or dismisses the dialog.
            ElloTvRestClient.get().getContentSelectionCountry(countryListCallback);
        } else {
            progressHolder.setVisibility(View.GONE);
        }
    }

    Callback<ContentSelectionCountry> countryListCallback = new Callback<ContentSelectionCountry>() {
        @Override
        public void success(ContentSelectionCountry countries, Response response) {
            // Responses that arrive after a pause are dropped, since the dialog has been dismissed
            // by then.
            if (isResumed()) {
                if (countries != null && countries.getItems() != null) {
                    data.addAll(countries.getItems());

                    if (savedIds != null) {
                        // An empty saved set (first use or an empty saved string) shows every
                        // country selected.
                        if (savedIds.isEmpty()) {
                            selectAll(true);
                        } else {
                            for (ContentSelectionCountry.ItemsEntity e : data) {
                                // Codes are matched as exact strings, with no case folding.
                                if (savedIds.contains(e.getCode())) {
                                    e.setSelected(true);
                                }
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    progressHolder.setVisibility(View.GONE);
                } else {
                    // A null reply or item list is handled like a network failure: the message is
                    // shown and the dialog closes.
                    Toast.makeText(getActivity(), R.string.error_cant_update_content_list, Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                Toast.makeText(getActivity(), R.string.error_cant_update_content_list, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fields stay null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @OnClick({R.id.text_close, R.id.text_save, R.id.text_select_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_save:
                save();
                break;
            case R.id.text_close:
                dismiss();
                break;
            case R.id.text_select_all:
                // The select-all control passes false, so it clears every selection; selecting
                // everything happens only on the load path.
                selectAll(false);
                break;
        }
    }

    private void selectAll(boolean select) {
        for (ContentSelectionCountry.ItemsEntity e : data) {
            e.setSelected(select);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void save() {
        // Builds the id and title strings in one pass; coma turns true after the first entry, so
        // separators go only between entries. Example: with Germany (de) and France (fr) selected
        // out of three, the ids become "de,fr" and the title "Germany, France".
        int count = 0;
        boolean coma = false;
        StringBuilder idBuilder = new StringBuilder();
        StringBuilder titleBuilder = new StringBuilder();
        // Logs the whole list at error level on every save.
        Timber.e("save: data: %s", data);
        for (ContentSelectionCountry.ItemsEntity e : data) {
            if (e.isSelected()) {
                if (coma) {
                    idBuilder.append(',');
                    titleBuilder.append(", ");
                }
                idBuilder.append(e.getCode());
                titleBuilder.append(e.getName());
                count++;
                coma = true;
            }
        }

        SharedPreferences.Editor editor = contentSelectionPrefs.edit();
        // Saving with nothing selected stores everything: this second pass appends every item, so
        // count ends equal to data.size(). With an empty list, count stays 0 and an empty id
        // string is saved.
        if (count == 0) {
            for (ContentSelectionCountry.ItemsEntity e : data) { //no one selected then select all
                if (coma) {
                    idBuilder.append(',');
                    titleBuilder.append(", ");
                }
                idBuilder.append(e.getCode());
                titleBuilder.append(e.getName());
                count++;
                coma = true;
            }
        }
        // Both cases store the fixed "all" title instead of listing names; the id string is saved
        // the same way in either branch.
        if (count == 0 || count == data.size()) {
            editor.putString("countries_id", idBuilder.toString());
            editor.putString("content_title", getString(R.string.content_selection_title_all));
        } else {
            editor.putString("countries_id", idBuilder.toString());
            editor.putString("content_title", titleBuilder.toString());
        }
        // apply writes asynchronously, and the dismiss below does not wait for it.
        editor.apply();
        dismiss();
    }

    public class ContentSelectionCountryAdapter extends BaseAdapter {

        private final Context context;
        /**
         * The same list instance as the dialog's data, not a copy.
         */
        private final List<ContentSelectionCountry.ItemsEntity> data;
        private final int colorWhite;
        private final int colorWhite50;


        public ContentSelectionCountryAdapter(Context activity, List<ContentSelectionCountry.ItemsEntity> data) {
            this.data = data;
            this.context = activity;
            // Resolved once rather than per row: full white for selected rows, the white_50 color
            // for unselected ones.
            colorWhite = ContextCompat.getColor(activity, R.color.white);
            colorWhite50 = ContextCompat.getColor(activity, R.color.white_50);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the country item; the code here indexes data directly
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            if (rowView == null) {
                // The cast requires the adapter to be built with an Activity. New rows get a
                // ViewHolder stored in their tag, and recycled rows reuse it.
                rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_content_selection_country, parent, false);
                ViewHolder viewHolder = new ViewHolder(rowView);
                rowView.setTag(viewHolder);
            }
            ViewHolder holder = (ViewHolder) rowView.getTag();

            holder.text1.setText(data.get(position).getName());

            // flag drawable is looked up by the lower-cased country code
            String uri = "drawable/ic_flag_" + data.get(position).getCode().toLowerCase(Locale.ROOT);
            // getIdentifier returns 0 when no drawable has that name.
            int imageResource = getResources().getIdentifier(uri, null, context.getPackageName());

            if (imageResource != 0) {
                holder.imFlag.setImageResource(imageResource);
            } else {
                // Clears the image so a recycled row does not keep the previous country's flag.
                holder.imFlag.setImageDrawable(null);
            }
            // Both branches set the icon, text color and filter, because a recycled row keeps
            // whatever the last row set.
            if (data.get(position).isSelected()) {
                holder.imSelected.setImageResource(R.drawable.radio_btn_on_dark);
                holder.text1.setTextColor(colorWhite);
                holder.imFlag.setColorFilter(null);
            } else {
                holder.imSelected.setImageResource(R.drawable.radio_btn_off_dark);
                holder.text1.setTextColor(colorWhite50);
                // Unselected flags are drawn in grayscale through the dialog's shared filter.
                holder.imFlag.setColorFilter(filter);
            }
            return rowView;
        }

        /**
         * ButterKnife.bind fills these fields from the row view when the holder is built.
         */
        class ViewHolder {
            @BindView(R.id.im_flag) ImageView imFlag;
            @BindView(R.id.im_selected) ImageView imSelected;
            @BindView(R.id.text1) TextView text1;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
