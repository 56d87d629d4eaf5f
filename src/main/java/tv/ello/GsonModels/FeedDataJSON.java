/*
 * Gson model for a feed response: a list of feed items plus an optional concierge item. The
 * concierge item arrives wrapped, matching JSON of the form {"conciergeItem": {"conciergeItem":
 * {...}}}, and getConciergeItem unwraps it.
 */
package tv.ello.GsonModels;

import java.util.ArrayList;

public class FeedDataJSON {

    /**
     * Defaults to an empty list when "items" is absent.
     */
    ArrayList<FeedGSON> items = new ArrayList<FeedGSON>();
    FeedConciergeItemWrapper conciergeItem;

    public ArrayList<FeedGSON> getItems() {
        return items;
    }

    public void setItems(ArrayList<FeedGSON> items) {
        this.items = items;
    }

    public FeedConciergeItemGSON getConciergeItem() {
        // Returns null when the JSON lacks "conciergeItem", since the wrapper is
        // then null.
        return conciergeItem == null ? null : conciergeItem.getConciergeItem();
    }

    /**
     * Matches the extra object level around the concierge item in the JSON.
     */
    public static class FeedConciergeItemWrapper {
        private FeedConciergeItemGSON conciergeItem;

        public FeedConciergeItemWrapper(FeedConciergeItemGSON conciergeItem) {

            this.conciergeItem = conciergeItem;
        }

        public FeedConciergeItemGSON getConciergeItem() {
            return conciergeItem;
        }

        /**
         * Replaces the wrapped concierge item.
         */
        public void setCountry(FeedConciergeItemGSON conciergeItem) {
            this.conciergeItem = conciergeItem;
        }
    }
}
