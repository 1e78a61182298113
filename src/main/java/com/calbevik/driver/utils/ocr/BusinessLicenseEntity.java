/*
 * Holds a parsed business-licence recognition result. words_result has four optional fields, and
 * each one wraps a single recognized text in words. No field has a setter, so only field
 * reflection can fill these objects, as Gson's fromJson in M.getEntity does. Under that mapping
 * the Chinese field names are the JSON keys, and a key missing from the response leaves its field
 * null.
 */
package com.calbevik.driver.utils.ocr;

/**
 * 百度 OCR 营业执照识别结果
 */
public class BusinessLicenseEntity {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private WordsBean 社会信用代码;
        private WordsBean 单位名称;
        private WordsBean 法人;
        private WordsBean 有效期;

        public WordsBean get社会信用代码() {
            return 社会信用代码;
        }

        public WordsBean get单位名称() {
            return 单位名称;
        }

        public WordsBean get法人() {
            return 法人;
        }

        public WordsBean get有效期() {
            return 有效期;
        }

        public static class WordsBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
