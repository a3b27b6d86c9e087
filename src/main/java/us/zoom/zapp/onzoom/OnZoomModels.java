/*
 * Plain mutable holders for page data: PageItem pairs a title with a URL, and PageInfo wraps one
 * PageItem together with a title of its own, separate from the item's title. Every field stays
 * null until its setter runs.
 */
package us.zoom.zapp.onzoom;

public class OnZoomModels {
    public static class PageInfo {

        private PageItem mPage;
        private String mTitle;

        public void setPage(PageItem page) {
            mPage = page;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public PageItem getPage() {
            return mPage;
        }
    }

    public static class PageItem {
        private String mTitle;
        private String mUrl;

        public String getTitle() {
            return mTitle;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setUrl(String url) {
            mUrl = url;
        }
    }
}
