/*
 * Builds a search request from a query string and a Location, taking the API client as the Func1
 * input.
 */
package com.raldarel.android.senukai.data.repository;

import android.location.Location;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.RetailApi;

public final class SearchFunction implements rx.functions.Func1 {
    public final int type;
    public final Location location;
    public final String query;

    public SearchFunction(String str, Location location2, int i) {
        this.type = i;
        this.query = str;
        this.location = location2;
    }

    @Override
    public final Object call(Object obj) {
        // Type 0 expects a RetailApi and runs retailProductQuery; any other code expects a
        // MobileAPI for scannerQuery, so the input object must match the code or the cast fails.
        switch (this.type) {
            case 0:
                return SearchRepository.retailProductQuery(this.query, this.location, (RetailApi) obj);
            default:
                return SearchRepository.scannerQuery(this.query, this.location, (MobileAPI) obj);
        }
    }
}
