/*
 * Promote settings held as a list of items and six show positions, each position keeping its item
 * indexes as one string. Only getters exist and no field is assigned in this code, so every getter
 * returns null, or 0 for an item's index, until something outside fills the private fields.
 */
package com;

import java.util.List;

/** Promote settings: the items and, per show position, a comma-separated list of item indexes. */
public class PromoteConfig {
    private List<PromoteItem> promoteList;
    private Position promoteEnter, promoteInsert, promoteBanner, promoteIcon1, promoteExit, promoteCustom;

    public List<PromoteItem> getPromoteList() {
        return promoteList;
    }

    public Position getPromoteEnter() {
        return promoteEnter;
    }

    public Position getPromoteInsert() {
        return promoteInsert;
    }

    public Position getPromoteBanner() {
        return promoteBanner;
    }

    public Position getPromoteIcon1() {
        return promoteIcon1;
    }

    public Position getPromoteExit() {
        return promoteExit;
    }

    public Position getPromoteCustom() {
        return promoteCustom;
    }

    public static class Position {
        /**
         * One string such as "0,2", naming items 0 and 2; nothing here splits or checks it.
         */
        private String promoteInd;

        public String getPromoteInd() {
            return promoteInd;
        }
    }

    public static class PromoteItem {
        private int index;
        private String pkg, image, fileName;

        public int getIndex() {
            return index;
        }

        public String getPkg() {
            return pkg;
        }

        public String getImage() {
            return image;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
