/*
 * Holds a parsed recognition result whose words_result carries 经营许可证 as a list of entries, each
 * with one word string. A response without that key leaves the list null rather than empty.
 */
package com.calbevik.driver.utils.ocr;

import java.util.List;

/**
 * 百度 OCR 道路运输证识别结果（自定义模板）
 */
public class OcrTransportEntity {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private List<WordBean> 经营许可证;

        public List<WordBean> get经营许可证() {
            return 经营许可证;
        }

        public static class WordBean {
            private String word;

            public String getWord() {
                return word;
            }
        }
    }
}
