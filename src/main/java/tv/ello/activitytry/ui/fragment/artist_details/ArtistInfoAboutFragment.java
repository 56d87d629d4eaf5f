/*
 * Inflates the about layout and puts the text of the parcelable "data" argument into its one text
 * view; nothing is kept after the view is returned.
 */
package tv.ello.activitytry.ui.fragment.artist_details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.ello.GsonModels.ArtistInfoDataGSON;
import tv.ello.R;

/**
 * The artist's biography from the "data" argument.
 */
public class ArtistInfoAboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artist_info_about, container, false);
        // If no "data" parcelable was put in the arguments, data is null and the next line throws
        // a NullPointerException.
        ArtistInfoDataGSON data = getArguments().getParcelable("data");
        ((TextView) view.findViewById(R.id.tvAbout)).setText(data.getText());
        return view;
    }
}
