/*
 * Holds a parsed recognition result whose words_result has seven optional fields, all of the same
 * nested type, each carrying one text in words. A caller reads any field as getX().getWords().
 * Because a field absent from the response stays null, it has to be null-checked before getWords.
 * Only 至, 准驾车型 and the inner words text have setters, so callers can replace just those values
 * after parsing.
 */
package com.calbevik.driver.utils.ocr;

/**
 * 百度 OCR 行驶证/驾驶证识别结果
 */
public class OCRCommBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private 号牌号码Bean 号牌号码;
        private 号牌号码Bean 所有人;
        private 号牌号码Bean 车辆识别代号;
        private 号牌号码Bean 档案编号;
        private 号牌号码Bean 证号;
        private 号牌号码Bean 至;
        private 号牌号码Bean 准驾车型;

        public 号牌号码Bean get号牌号码() {
            return 号牌号码;
        }

        public 号牌号码Bean get所有人() {
            return 所有人;
        }

        public 号牌号码Bean get车辆识别代号() {
            return 车辆识别代号;
        }

        public 号牌号码Bean get档案编号() {
            return 档案编号;
        }

        public 号牌号码Bean get证号() {
            return 证号;
        }

        public 号牌号码Bean get至() {
            return 至;
        }

        public void set至(号牌号码Bean 至) {
            this.至 = 至;
        }

        public 号牌号码Bean get准驾车型() {
            return 准驾车型;
        }

        public void set准驾车型(号牌号码Bean 准驾车型) {
            this.准驾车型 = 准驾车型;
        }

        /**
         * Every field in WordsResultBean uses this one type whatever the field's name, so a change
         * here changes the shape of all seven.
         */
        public static class 号牌号码Bean {
            private String words;

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }
    }
}
