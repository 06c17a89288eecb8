/*
 * Holds a response object whose single field is a VisioninfoBean. Both classes are plain mutable
 * holders with getters and setters and no logic, validation or defaults beyond Java's own, so
 * unset String fields read as null and unset int fields read as 0. Nothing here checks that fields
 * are set, so callers must handle missing values themselves.
 */
package com.drarotra.home.domain.response;

public class VersionResponse {

    /**
     * Null until setVisioninfo is called, and getVisioninfo returns it as is, so callers must
     * check for null before reading the nested fields.
     */
    private VisioninfoBean visioninfo;

    public VisioninfoBean getVisioninfo() {
        return visioninfo;
    }

    public void setVisioninfo(VisioninfoBean visioninfo) {
        this.visioninfo = visioninfo;
    }

    /**
     * Static nested class, so it can be created without an outer VersionResponse instance; each
     * accessor name keeps the underscores of its field name exactly.
     */
    public static class VisioninfoBean {

        private String title;
        private String ios_vision;
        private String ios_load_url;
        /**
         * andro_vision and andro_min_vision are ints while ios_vision and ios_min_vision are
         * Strings, so any comparison between the two kinds needs a conversion first.
         */
        private int andro_vision;
        private int min_nums;
        private int andro_min_vision;
        private String ios_min_vision;
        private String andro_load_url;
        private String andro_vision_name;
        private int ios_is_check;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIos_vision() {
            return ios_vision;
        }

        public void setIos_vision(String ios_vision) {
            this.ios_vision = ios_vision;
        }

        public String getIos_load_url() {
            return ios_load_url;
        }

        public void setIos_load_url(String ios_load_url) {
            this.ios_load_url = ios_load_url;
        }

        public int getAndro_vision() {
            return andro_vision;
        }

        public void setAndro_vision(int andro_vision) {
            this.andro_vision = andro_vision;
        }

        public int getMin_nums() {
            return min_nums;
        }

        public void setMin_nums(int min_nums) {
            this.min_nums = min_nums;
        }

        public int getAndro_min_vision() {
            return andro_min_vision;
        }

        public void setAndro_min_vision(int andro_min_vision) {
            this.andro_min_vision = andro_min_vision;
        }

        public String getIos_min_vision() {
            return ios_min_vision;
        }

        public void setIos_min_vision(String ios_min_vision) {
            this.ios_min_vision = ios_min_vision;
        }

        public String getAndro_load_url() {
            return andro_load_url;
        }

        public void setAndro_load_url(String andro_load_url) {
            this.andro_load_url = andro_load_url;
        }

        public String getAndro_vision_name() {
            return andro_vision_name;
        }

        public void setAndro_vision_name(String andro_vision_name) {
            this.andro_vision_name = andro_vision_name;
        }

        public int getIos_is_check() {
            return ios_is_check;
        }

        public void setIos_is_check(int ios_is_check) {
            this.ios_is_check = ios_is_check;
        }
    }
}
