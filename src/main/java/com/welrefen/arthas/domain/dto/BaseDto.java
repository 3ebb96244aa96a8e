/*
 * Serializable base type for DTOs that pins the serialization version id.
 */
package com.welrefen.arthas.domain.dto;

import java.io.Serializable;

/**
 * 所有DTO的基类
 */
public class BaseDto implements Serializable {

    /**
     * Changing this id makes objects serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

}
