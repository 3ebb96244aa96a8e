/*
 * API request body for a policy status query, holding only the inner policy number.
 */
package com.welrefen.arthas.domain.dto.atin.api;

public class JsonPolicyStatusReqDto {
    private String innerPlcyNo;

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }
}
