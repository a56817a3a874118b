/*
 * Declares operations to load, add and remove content filters, then match one message against
 * them, with results keyed by filter.
 */
package com.cisco.pxgrid.internal;

import com.cisco.pxgrid.model.core.BaseContentFilter;
import com.cisco.pxgrid.model.core.BaseMsg;

import java.util.List;
import java.util.Map;

public interface FilterMatcher {
    void setup(List<BaseContentFilter> filters);
    void add(BaseContentFilter filter);
    void remove(BaseContentFilter filter);
    /**
     * Returns messages keyed by filter; the contract alone fixes neither which filters appear nor
     * what each value holds.
     */
    Map<BaseContentFilter,BaseMsg> match(BaseMsg message);
}
