/*
 * Models a response whose result is one page of score records: a total kept as a string, the page
 * number, the page size and a list of per-record entries. Each record can be bound from JSON by
 * Jackson and can also be passed between Android components as a Parcelable, whose write and read
 * orders must stay aligned.
 */
package com.sollera.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralDetail extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String score_total;
        /**
         * page and per_page are ints, so a missing key leaves them at 0.
         */
        private int page;
        private int per_page;
        private ArrayList<ScoreDetailsEntity> score_details;

        /**
         * score_total and score_details have getters only; this class offers no setter to assign
         * them.
         */
        public String getScore_total() {
            return score_total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public ArrayList<ScoreDetailsEntity> getScore_details() {
            return score_details;
        }

        /**
         * Implements Parcelable for Android transfer and Serializable for Java serialization; the
         * two paths are separate, and only the Parcelable one is written out by hand below.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ScoreDetailsEntity implements Parcelable, Serializable {
            private String desc;
            private String trans_date;
            private String change_score;
            private int total_score;

            public void setChange_score(String change_score) {
                this.change_score = change_score;
            }

            public String getDesc() {
                return desc;
            }

            public String getTrans_date() {
                return trans_date;
            }

            public String getChange_score() {
                return change_score;
            }

            public int getTotal_score() {
                return total_score;
            }
            /**
             * Returning 0 tells Android that the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order desc, trans_date, change_score, total_score is the contract that
             * ScoreDetailsEntity(Parcel) reads back; a new field must be added at the same
             * position in both.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.desc);
                dest.writeString(this.trans_date);
                dest.writeString(this.change_score);
                dest.writeInt(this.total_score);
            }

            /**
             * Declaring the Parcel constructor removes the implicit no-arg constructor, so this
             * one keeps a no-arg constructor available for creating an empty instance.
             */
            public ScoreDetailsEntity() {
            }

            protected ScoreDetailsEntity(Parcel in) {
                this.desc = in.readString();
                this.trans_date = in.readString();
                this.change_score = in.readString();
                this.total_score = in.readInt();
            }

            /**
             * Android reads this static CREATOR field to rebuild single instances and arrays from
             * a parcel.
             */
            public static final Creator<ScoreDetailsEntity> CREATOR = new Creator<ScoreDetailsEntity>() {
                @Override
                public ScoreDetailsEntity createFromParcel(Parcel source) {
                    return new ScoreDetailsEntity(source);
                }

                @Override
                public ScoreDetailsEntity[] newArray(int size) {
                    return new ScoreDetailsEntity[size];
                }
            };
        }
    }
}
