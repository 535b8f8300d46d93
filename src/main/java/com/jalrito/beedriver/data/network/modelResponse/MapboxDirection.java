/*
 * Lombok @Data generates the getters, setters, equals, hashCode and toString for both fields.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import lombok.Data;

@Data
public class MapboxDirection {
    private double distance;
    private double duration;

}
