package tv.ello.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Countries the user can choose content from.
 */
public class ContentSelectionCountry {

    @SerializedName("items")
    private List<ItemsEntity> items;

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * selected is kept by the dialog and is not part of the response.
     */
    public static class ItemsEntity {

        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        private transient boolean selected;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
