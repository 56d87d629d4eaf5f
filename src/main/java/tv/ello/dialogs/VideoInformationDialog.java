/*
 * Shows details of the video held by the drag-view content provider in a dialog with no title bar.
 * onCreateView inflates the layout, binds views and queries the provider for six columns. It fills
 * the title, artist, view count, description and an optional link row from the first row only, and
 * shows an error toast when there is no row. Tapping the link row opens its stored URL in another
 * app. Tapping elsewhere on the content posts events to open the artist page and minimise the
 * video holder, then closes the dialog, which also closes itself whenever it is paused.
 */
package tv.ello.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import tv.ello.R;
import tv.ello.bus.MinimiseVideoHolder;
import tv.ello.bus.OpenArtistInfo;
import tv.ello.database.dragview.body.DragViewVideoObjectContentProvider;

public class VideoInformationDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_artist)
    TextView tvArtist;

    @BindView(R.id.tv_view_count)
    TextView tvViewCount;

    @BindView(R.id.tv_infrormation)
    TextView tvInfrormation;

    @BindView(R.id.ll_info_buy_song)
    LinearLayout llInfoBuySong;

    @BindView(R.id.artist_sign)
    TextView artistSign;


    /**
     * The URL comes from the row's tag, which onCreateView sets only in the branch that also makes
     * this row visible.
     */
    @OnClick(R.id.ll_info_buy_song)
    public void buySong(LinearLayout ll) {
        String url = (String) ll.getTag();
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can view this link; the tap does nothing.
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog is gone when the host screen returns.
        dismiss();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_information, container, false);
        unbinder = ButterKnife.bind(this, v);

        // The order of these columns fixes the indexes 0 to 5 read below; reordering them breaks
        // every getString and getInt call.
        String[] projection = new String[]{
                "title",
                "artist",
                "view_count",
                "description",
                "google_link",
                "artist_slug",
        };

        Cursor c = getActivity().getContentResolver().query(
                DragViewVideoObjectContentProvider.CONTENT_URI,
                projection,
                null,
                null,
                null);

        // Only the first row is read; any later rows are ignored.
        if (c.moveToFirst()) {
            tvTitle.setText(c.getString(0));

            // The artist text and its sign label hide together when the artist is null or empty.
            if (TextUtils.isEmpty(c.getString(1))) {
                tvArtist.setVisibility(View.GONE);
                artistSign.setVisibility(View.GONE);
            } else {
                tvArtist.setVisibility(View.VISIBLE);
                artistSign.setVisibility(View.VISIBLE);
            }

            tvArtist.setText(c.getString(1));
            // Gives the artist the view's default link color so it reads as tappable.
            tvArtist.setTextColor(tvArtist.getLinkTextColors().getDefaultColor());

            // Concatenating with an empty string turns the count into text; setText with a bare
            // int would be taken as a string resource id.
            tvViewCount.setText("" + c.getInt(2));
            tvInfrormation.setText(c.getString(3));

            // The link column may hold the literal text "null" when no link exists
            if (!c.getString(4).isEmpty() && !c.getString(4).equals("null")) {
                llInfoBuySong.setVisibility(View.VISIBLE);
                llInfoBuySong.setTag(c.getString(4));
            } else {
                llInfoBuySong.setVisibility(View.GONE);
            }

            final String artistSlug = c.getString(5);
            // Handler on the root view; the slug is copied into a final local so the listener can
            // still use it after the cursor is closed.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OpenArtistInfo(artistSlug));
                    EventBus.getDefault().post(new MinimiseVideoHolder());
                    dismiss();
                }
            });

        } else {
            Toast.makeText(getActivity(), R.string.information_data_error, Toast.LENGTH_SHORT).show();
        }
        // Reached on both branches, after every value has been copied into the views.
        c.close();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
