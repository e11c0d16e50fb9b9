/*
 * Reads a result whose companies key is a JSON array of string arrays. For example,
 * [["A","B"],["C"]] becomes a list of two lists with sizes 2 and 1, because inner lengths are
 * neither fixed nor checked.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceTaxCodeEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private List<List<String>> companies;

        public List<List<String>> getCompanies() {
            return companies;
        }

        public void setCompanies(List<List<String>> companies) {
            this.companies = companies;
        }
    }
}
