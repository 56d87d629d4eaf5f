/*
 * Feeds the navigation drawer list with one row per string in the given array, rendered as HTML.
 * Each row shows the icon at the same index of the drawer_icons typed array and a divider under
 * every row but the last. Rows are inflated once, their views cached in a ViewHolder stored as the
 * row's tag, and refilled on each getView call.
 */
package tv.ello.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;

/**
 * Custom adapter for Drawer layout
 */
public class DrawerItemCustomAdapter extends BaseAdapter {
    private final Context mContext;
    private String[] data = null;
    private TypedArray icons;

    public DrawerItemCustomAdapter(Context mContext, String[] data) {
        this.mContext = mContext;
        this.data = data;
        // Icons are matched to titles by index, so entry i of drawer_icons belongs to data[i].
        icons = mContext.getResources().obtainTypedArray(R.array.drawer_icons);
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public String getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Only newly inflated rows get a holder; a recycled convertView already carries one in its
        // tag.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_drawer, parent, false);

            //get views
            TextView tvTilte = (TextView) rowView.findViewById(R.id.tvDrawerTitle);
            ImageView imDivider = (ImageView) rowView.findViewById(R.id.imDivider);
            ImageView imIcon = (ImageView) rowView.findViewById(R.id.icon);

            ViewHolder viewHolder = new ViewHolder(tvTilte, null, null, imDivider, imIcon);
            rowView.setTag(viewHolder);
        }

        // set appropriate data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        // With four items, positions 0 to 2 show the divider and position 3 hides it; INVISIBLE
        // keeps the row height unchanged.
        if (position < data.length - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
        }

        //set title
        holder.tvTitle.setText(Html.fromHtml(data[position]));

        //set icon
        if (icons.getResourceId(position, 0) != 0) {
            holder.imIcon.setImageResource(icons.getResourceId(position, 0));
        } else {
            holder.imIcon.setImageDrawable(null);
        }

        return rowView;
    }

    private static class ViewHolder {
        public final TextView tvTitle;
        public final ImageView imPreviewSocial;
        public final Button login;
        public final ImageView divider;
        public final ImageView imIcon;

        public ViewHolder(TextView tvTitleSocial, ImageView imPreviewSocial, Button login, ImageView divider, ImageView imIcon) {
            this.tvTitle = tvTitleSocial;
            this.imPreviewSocial = imPreviewSocial;
            this.login = login;
            this.divider = divider;
            this.imIcon = imIcon;
        }

    }
}
