/*
 * Holds an Instagram-style feed response of items, meta and pagination, with getters only. Each
 * field has no initializer and stays null when its key is absent.
 */
package tv.ello.GsonModels;

import java.util.List;

public class InsagramFeed {
	List<InstagramItemData> data;
	InstagramMeta meta;
	InstagramPagination pagination;

	public InstagramPagination getPagination() {
		return pagination;
	}

	public InstagramMeta getMeta() {
		return meta;
	}

	public List<InstagramItemData> getData() {
		return data;
	}

}
