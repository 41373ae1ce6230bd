/*
 * Serializable result record; items starts empty, not null, until the public field is reassigned.
 */
package com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Serializable {
    public String id;
    public String name;
    public ProfileInfo mediaInfo;
    public LicenseInfo license;
    public List<ItemDetail> items = new ArrayList<>();

    public List<ItemDetail> getItems() {
        return items;
    }
}
