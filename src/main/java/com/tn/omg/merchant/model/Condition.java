/*
 * Holds two filter lists: districts, where each District carries its own list of BD entries, and
 * types. Each level has a checked flag, and BD adds an expired flag, so selection state lives in
 * the objects themselves. The nested classes are inner, not static, so every instance is tied to
 * an enclosing object and goes with it when serialized.
 */
package com.tn.omg.merchant.model;

import java.io.Serializable;
import java.util.List;

public class Condition implements Serializable {

    /**
     * As a non-static inner class, each Type keeps a hidden reference to a Condition and can only
     * be created through one, for example condition.new Type(); serializing a Type therefore also
     * serializes that Condition.
     */
    public class Type implements Serializable {
        private Long id;
        private String name;
        private Integer paNum;

        private boolean checked;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPaNum() {
            return paNum;
        }

        public void setPaNum(Integer paNum) {
            this.paNum = paNum;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public class District implements Serializable {
        private Long id;
        private String name;
        private List<BD> bds;

        private boolean checked;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<BD> getBds() {
            return bds;
        }

        public void setBds(List<BD> bds) {
            this.bds = bds;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Nested inside District as another inner class, so a BD needs a District instance to be
         * created, for example district.new BD(), and holds a reference back to it.
         */
        public class BD implements Serializable {

            private Long id;
            private String title;
            private boolean checked;
            private boolean expired = false;

            public BD() {
            }

            /**
             * The argument order is id, title, expired, checked, which differs from the field
             * order, so two boolean arguments passed the wrong way round compile without error.
             */
            public BD(Long id, String title, boolean expired, boolean checked) {
                this.id = id;
                this.title = title;
                this.expired = expired;
                this.checked = checked;
            }

            /**
             * The field is a boxed Long but the getter returns a primitive long, so it unboxes on
             * return and throws NullPointerException when id was never set; the no-argument
             * constructor leaves it null.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isExpired() {
                return expired;
            }

            public void setExpired(boolean expired) {
                this.expired = expired;
            }
        }
    }

    private List<District> districts;
    private List<Type> types;

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public List<Type> getTypes() {
        return types;
    }

    public void setTypes(List<Type> types) {
        this.types = types;
    }
}
