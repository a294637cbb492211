/*
 * Mirrors the JSON answer for shift configuration: a code and message, plus a data block holding
 * one default shift and a list of other shifts. The field names match, letter for letter, the keys
 * CheckConfigServer writes, so renaming a field breaks the mapping. OtherCheckConfigInfoBean
 * extends the default's class and adds only the is_default flag, so both kinds read the same seven
 * fields.
 */
package com.obsalia.sixian.bean.home;

import java.util.List;

/**
 * The server's answer on /person/check_config.
 */
public class ShiftConfigBean {

    /**
     * 0 on success. CheckConfigServer sends 1001 for an unknown token and 1002 for an unknown
     * shift id, with msg holding the text to show.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer's data is null, as CheckConfigServer sends on every non-zero code and
     * on a successful PUT.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the user has no default; ChangeShiftActivityTest expects a toast then, with
         * the other shifts still listed.
         */
        private DefaultCheckConfigInfoBean default_check_config_info;
        /**
         * CheckConfigServer puts all of the user's shifts here, the default included, so the
         * default arrives both here and in default_check_config_info.
         */
        private List<OtherCheckConfigInfoBean> other_check_config_info;

        public DefaultCheckConfigInfoBean getDefault_check_config_info() {
            return default_check_config_info;
        }

        public List<OtherCheckConfigInfoBean> getOther_check_config_info() {
            return other_check_config_info;
        }

        public static class DefaultCheckConfigInfoBean {

            /**
             * May be null: CheckConfigServer sends an empty id as null, and a PUT whose id matches
             * no shift gets code 1002.
             */
            private String id;
            private String config_name;
            private String workon_start_time;
            private String workon_end_time;
            private String workoff_start_time;
            private String workoff_end_time;
            private String work_address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getConfig_name() {
                return config_name;
            }

            public void setConfig_name(String config_name) {
                this.config_name = config_name;
            }

            public String getWorkon_start_time() {
                return workon_start_time;
            }

            public void setWorkon_start_time(String workon_start_time) {
                this.workon_start_time = workon_start_time;
            }

            public String getWorkon_end_time() {
                return workon_end_time;
            }

            public void setWorkon_end_time(String workon_end_time) {
                this.workon_end_time = workon_end_time;
            }

            public String getWorkoff_start_time() {
                return workoff_start_time;
            }

            public void setWorkoff_start_time(String workoff_start_time) {
                this.workoff_start_time = workoff_start_time;
            }

            public String getWorkoff_end_time() {
                return workoff_end_time;
            }

            public void setWorkoff_end_time(String workoff_end_time) {
                this.workoff_end_time = workoff_end_time;
            }

            public String getWork_address() {
                return work_address;
            }

            public void setWork_address(String work_address) {
                this.work_address = work_address;
            }
        }

        /**
         * is_default is false unless the JSON sets it, and CheckConfigServer's shift() never
         * writes that key, so every row parsed from it starts unmarked.
         */
        public static class OtherCheckConfigInfoBean extends DefaultCheckConfigInfoBean {

            private boolean is_default;

            public boolean isIs_default() {
                return is_default;
            }

            public void setIs_default(boolean is_default) {
                this.is_default = is_default;
            }
        }
    }
}
