/*
 * Generic page of results with the rows of one page and a total.
 */
package com.raltetix.pixpro.data.model;

import java.util.List;

public class Page<T> {

    private List<T> rows;

    /**
     * Boxed Long, so it can be null when no value is set.
     */
    private Long total;

    public List<T> getRows() {
        return rows;
    }

    public Long getTotal() {
        return total;
    }
}
