/*
 * Realm record for one recommended video id. MainActivity seeds ten of them, and the recommend
 * screen reads only url.
 */
package service.jgs.my.videoalarm.model;

import io.realm.RealmObject;

public class RecommendURL extends RealmObject {
    private String sort;
    private String url;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
