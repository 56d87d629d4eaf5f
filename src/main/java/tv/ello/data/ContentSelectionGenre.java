package tv.ello.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Genres the user can choose content from.
 */
public class ContentSelectionGenre {

    @SerializedName("items")
    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * selected is kept by the dialog and is not part of the response.
     */
    public static class ItemsEntity {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
