/*
 * Flat Jackson holder for one insurance company's category, name and telephone, all kept as text.
 * Unlike the response classes, it does not extend BaseEntity and has no result wrapper.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccidentInsuranceCompanyEntity implements Serializable {

    private String category;
    private String name;
    private String telephone;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
