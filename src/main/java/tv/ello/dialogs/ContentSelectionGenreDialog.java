/*
 * Lets the user choose content genres and saves them as numeric genre ids in the
 * "content_selection" preferences. When it resumes with an empty list, it parses the saved ids
 * into integers and requests the genre list. The callback fills the list the adapter shares,
 * selects the saved ids (or every genre when none were saved) and hides the spinner. Taps toggle
 * single genres, and save writes the selected ids and a title under the genre keys before
 * dismissing. A network failure or an empty reply closes the dialog with a message.
 */
package tv.ello.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.data.ContentSelectionGenre;

public class ContentSelectionGenreDialog extends DialogFragment {

    @BindView(R.id.text_close) TextView tvClose;
    @BindView(R.id.text_save) TextView tvSave;
    @BindView(R.id.list1) ListView listView1;
    @BindView(R.id.progress_holder) RelativeLayout progressHolder;
    Unbinder unbinder;
    ContentSelectionGenreAdapter mAdapter;

    ArrayList<ContentSelectionGenre.ItemsEntity> data = new ArrayList<>();
    /**
     * Holds integers so the callback can compare them with getId(); the stored strings are parsed
     * back into numbers on load.
     */
    Set<Integer> savedIds = new HashSet<>();
    private SharedPreferences contentSelectionPrefs;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This has to happen before the content is set, so it is done on the fresh dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_content_selection_genre, container, false);
        unbinder = ButterKnife.bind(this, v);

        contentSelectionPrefs = getActivity().getSharedPreferences("content_selection", Activity.MODE_PRIVATE);

        mAdapter = new ContentSelectionGenreAdapter(getActivity(), data);
        listView1.setAdapter(mAdapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the model flag; the adapter redraws from it.
                data.get(position).setSelected(!data.get(position).isSelected());
                mAdapter.notifyDataSetChanged();
            }
        });
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A filled list is kept across resumes, so unsaved toggles survive; only an empty list
        // triggers a reload.
        if (data == null || data.isEmpty()) {
            savedIds.clear();
            String idString = contentSelectionPrefs.getString("genres_id", null);
            if (!TextUtils.isEmpty(idString)) {
                if (idString.contains(",")) {
                    String[] splitIds = idString.split(",");
                    for (String s : splitIds) {
                        // Example: "3,12" gives {3,12}. A piece that is not a decimal integer
                        // throws NumberFormatException, which nothing here catches.
                        savedIds.add(Integer.parseInt(s));
                    }
                } else {
                    savedIds.add(Integer.parseInt(idString));
                }
            }

            progressHolder.setVisibility(View.VISIBLE);
            // The spinner stays visible until the callback hides it or the dialog closes.
            ElloTvRestClient.get().getContentSelectionGenre(retrofitCallback);
        } else {
            progressHolder.setVisibility(View.GONE);
        }
    }

    Callback<ContentSelectionGenre> retrofitCallback = new Callback<ContentSelectionGenre>() {
        @Override
        public void success(ContentSelectionGenre contentSelectionGenre, Response response) {
            // Dropped when not resumed, because onPause has already dismissed the dialog.
            if (isResumed()) {
                if (contentSelectionGenre != null && contentSelectionGenre.getItems() != null) {
                    data.addAll(contentSelectionGenre.getItems());

                    if (savedIds != null) {
                        // With no saved ids, every genre starts selected.
                        if (savedIds.isEmpty()) {
                            selectAll(true);
                        } else {
                            for (ContentSelectionGenre.ItemsEntity e : data) {
                                if (savedIds.contains(e.getId())) {
                                    e.setSelected(true);
                                }
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    progressHolder.setVisibility(View.GONE);
                } else {
                    // A null reply or item list counts as a failure.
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
    public void onPause() {
        super.onPause();
        // Closes on every pause, so a late callback finds isResumed false.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
                // Passes false, so this control clears all selections.
                selectAll(false);
                break;
        }
    }

    private void selectAll(boolean select) {
        for (ContentSelectionGenre.ItemsEntity e : data) {
            e.setSelected(select);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void save() {
        int count = 0;
        boolean coma = false;
        StringBuilder idBuilder = new StringBuilder();
        StringBuilder titleBuilder = new StringBuilder();
        // Example: genres 3 "Drama" and 7 "Comedy" selected out of five give the ids "3,7" and the
        // title "Drama, Comedy"; coma keeps separators between entries only.
        for (ContentSelectionGenre.ItemsEntity e : data) {
            if (e.isSelected()) {
                if (coma) {
                    idBuilder.append(',');
                    titleBuilder.append(", ");
                }
                idBuilder.append(e.getId());
                titleBuilder.append(e.getTitle());
                count++;
                coma = true;
            }
        }
        // Saving with nothing selected appends every genre, so count reaches data.size() and the
        // all title is stored; an empty list leaves count 0 and an empty id string.
        if (count == 0) {
            for (ContentSelectionGenre.ItemsEntity e : data) { //no one selected
                if (coma) {
                    idBuilder.append(',');
                    titleBuilder.append(", ");
                }
                idBuilder.append(e.getId());
                titleBuilder.append(e.getTitle());
                count++;
                coma = true;
            }
        }

        SharedPreferences.Editor editor = contentSelectionPrefs.edit();
        // Both cases write the fixed all-genres title; the id string is stored the same way in
        // every branch.
        if (count == 0 || count == data.size()) {
            editor.putString("genres_id", idBuilder.toString());
            // Uses genres_title, separate from the country dialog's content_title, though both
            // share one preferences file.
            editor.putString("genres_title", getString(R.string.content_selection_genres_all));
        } else {
            editor.putString("genres_id", idBuilder.toString());
            editor.putString("genres_title", titleBuilder.toString());
        }
        // Written asynchronously; dismiss runs without waiting for it.
        editor.apply();
        dismiss();
    }

    public class ContentSelectionGenreAdapter extends BaseAdapter {

        private final Context context;
        /**
         * The dialog's own list, so its additions show after notifyDataSetChanged.
         */
        private final List<ContentSelectionGenre.ItemsEntity> data;
        private final int colorWhite;
        private final int colorWhite50;


        public ContentSelectionGenreAdapter(Context activity, List<ContentSelectionGenre.ItemsEntity> data) {
            this.data = data;
            this.context = activity;
            colorWhite = ContextCompat.getColor(activity, R.color.white);
            colorWhite50 = ContextCompat.getColor(activity, R.color.white_50);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the genre item.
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
                // The cast requires an Activity context; each row is inflated once and then
                // recycled with its ViewHolder tag.
                rowView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_content_selection_genre, parent, false);
                ViewHolder viewHolder = new ViewHolder(rowView);
                rowView.setTag(viewHolder);
            }
            ViewHolder holder = (ViewHolder) rowView.getTag();

            holder.text1.setText(data.get(position).getTitle());

            // Both branches set the icon and the color, because recycled rows keep the previous
            // row's values.
            if (data.get(position).isSelected()) {
                holder.imSelected.setImageResource(R.drawable.radio_btn_on_dark);
                holder.text1.setTextColor(colorWhite);
            } else {
                holder.imSelected.setImageResource(R.drawable.radio_btn_off_dark);
                holder.text1.setTextColor(colorWhite50);
            }
            return rowView;
        }

        class ViewHolder {
            @BindView(R.id.im_selected) ImageView imSelected;
            @BindView(R.id.text1) TextView text1;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
