/*
 * Turns a ConciergeItems result into the flat rows of a vertical RecyclerView. Each non-empty
 * category (moods, genres and artists, as sections 0 to 2) adds a title header, a row holding a
 * horizontal nested list, and a see-all footer. setItems builds these rows through initSection.
 * Each row's stored type then picks its holder on create and on bind. Footer clicks read the
 * AdapterCallbacks field, and each new SectionViewModel is given it.
 */
package tv.ello.activitytry.ui.fragment.browse;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.LinkedList;
import java.util.List;

import tv.ello.GsonModels.browse.ConciergeItem;
import tv.ello.GsonModels.browse.ConciergeItems;
import tv.ello.R;
import tv.ello.adapter.base.BaseAdapter;

public class BrowseAdapter extends BaseAdapter<BrowseAdapter.WrappedElement> {

    public interface AdapterCallbacks extends OnPlaylistClickListener {
        void onSeeAll(int section);
    }

    private AdapterCallbacks adapterCallbacks = null;

    private String[] titles;

    /**
     * Every position spans 2, which in the fragment's two-column grid makes each header, nested
     * list and footer take the full width.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 2;
        }
    };

    public BrowseAdapter(Context context) {
        super(context, -1, -1, WrappedElement.class);
        titles = context.getResources().getStringArray(R.array.category_titles);
    }

    public void setAdapterCallbacks(AdapterCallbacks adapterCallbacks) {
        this.adapterCallbacks = adapterCallbacks;
    }

    // View types: 2 = section header, 3 = section elements row, 4 = "see all" footer
    @Override
    public RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 2) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.browse_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == 3) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.concierge_list_item, parent, false);
            holder = new ElementViewHolder(view);
        } else if (viewType == 4) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.browse_footer, parent, false);
            holder = new SeeAllViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while mData is empty; otherwise the entry at position supplies the data
        // each holder type expects.
        if (!mData.isEmpty()) {
            final int type = getItemViewType(position);
            final WrappedElement current = mData.get(position);
            // Footer rows carry null data, so the String cast gives null; only the section number
            // matters, for the see-all click.
            if (type == 2) {
                ((HeaderViewHolder) holder).bind((String) current.data);
            } else if (type == 3) {
                ((ElementViewHolder) holder).bind(current);
            } else if (type == 4) {
                ((SeeAllViewHolder) holder).bind((String) current.data, current.section);
            }
        }
    }

    public void setItems(ConciergeItems items) {

        // Empty categories contribute no rows, so the result has 0, 3, 6 or 9 entries, always in
        // moods, genres, artists order.
        final List<WrappedElement> wrappedElements = new LinkedList<>();
        wrappedElements.addAll(initSection(0, items.getMoods()));
        wrappedElements.addAll(initSection(1, items.getGenres()));
        wrappedElements.addAll(initSection(2, items.getArtists()));
        // Only a load into an empty list goes through addItems. Otherwise, a first load whose
        // loading row is already in mData included, mData is replaced in place.
        if (mData.isEmpty()) {

            addItems(wrappedElements);
        } else {
            final int oldSize = mData.size();
            final int newSize = wrappedElements.size();
            mData.clear();

            mData.addAll(wrappedElements);
            // Positions present in both lists are reported as changed, and the rest as inserted or
            // removed: 1 row replaced by 6 changes 0 and inserts 1 to 5, while 9 rows replaced by
            // 6 changes 0 to 5 and removes 6 to 8.
            notifyItemRangeChanged(0, Math.min(oldSize, newSize));
            if (newSize > oldSize) {
                notifyItemRangeInserted(oldSize, newSize - oldSize);
            } else {
                notifyItemRangeRemoved(newSize, oldSize - newSize);
            }
        }
    }

    /**
     * Needs a non-null list and a title array of at least section + 1 entries. The callbacks field
     * is copied into the new SectionViewModel here, so setAdapterCallbacks must run before
     * setItems for the section models to receive it.
     */
    private List<WrappedElement> initSection(int section, List<ConciergeItem> items) {
        final List<WrappedElement> wrappedElements = new LinkedList<>();
        if (!items.isEmpty()) {
            wrappedElements.add(new WrappedElement(titles[section], 2, section));
            wrappedElements.add(new WrappedElement(new SectionViewModel(items, adapterCallbacks), 3, section));
            wrappedElements.add(new WrappedElement(null, 4, section));
        }
        return wrappedElements;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    class ElementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_elements)
        RecyclerView rvElements;

        ElementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * SectionViewModel holds the nested adapter and layout manager, so rebinding a recycled
         * holder to the same section reuses them and their loaded items. Each setItems call brings
         * new models and so new nested adapters.
         */
        public void bind(WrappedElement wrappedElement) {
            final SectionViewModel sectionViewModel = (SectionViewModel) wrappedElement.data;
            if (sectionViewModel.getAdapter() == null) {
                sectionViewModel.setAdapter(new ExtendedBrowseAdapter(itemView.getContext(),
                        wrappedElement.section));
                sectionViewModel.getAdapter().setItems(sectionViewModel.getItems());
            }

            if (sectionViewModel.getLayoutManager() == null) {
                sectionViewModel.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }

            rvElements.setAdapter(sectionViewModel.getAdapter());
            rvElements.setLayoutManager(sectionViewModel.getLayoutManager());
        }
    }

    /**
     * One row of the browse list: data is the title String for type 2, a SectionViewModel for type
     * 3 and null for type 4; section is the category index 0 to 2.
     */
    static class WrappedElement {

        Object data;
        int type;
        int section;

        WrappedElement(Object data, int type, int section) {
            this.data = data;
            this.type = type;
            this.section = section;
        }

    }

    @Override
    public int getActualItemViewType(int position) {
        return mData.get(position).type;
    }

    private class SeeAllViewHolder extends RecyclerView.ViewHolder {

        public SeeAllViewHolder(View itemView) {
            super(itemView);
        }


        /**
         * The title argument is not shown. The listener reads adapterCallbacks at click time and
         * does nothing while it is null.
         */
        public void bind(String title, final int section) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterCallbacks != null) {
                        adapterCallbacks.onSeeAll(section);
                    }
                }
            });
        }


    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Casts the holder's root view, so the browse_header layout's root must be a TextView.
         */
        public void bind(String title) {
            ((TextView) itemView).setText(title);
        }
    }


}
