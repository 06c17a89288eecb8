/*
 * Holds an int jifen total and a nested Today object. The int fields read 0 when absent.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class GetMyScoresDTO extends CodeDTO {

    private int jifen;
    /**
     * Can be null, so check getToday() before reading its grade, jifen or today_signed.
     */
    private Today today;

    public int getJifen() {
        return jifen;
    }

    public Today getToday() {
        return today;
    }

    /**
     * Today's sign-in: day number, points for today and whether today is signed (1).
     */
    public static class Today {

        private int grade;
        private int jifen;
        private int today_signed;

        public int getGrade() {
            return grade;
        }

        public int getJifen() {
            return jifen;
        }

        public int getToday_signed() {
            return today_signed;
        }
    }
}
