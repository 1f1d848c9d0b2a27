/*
 * Holds one private String field preset to a fixed literal.
 */
package com.obmenex.live.basebean.list;

public class AlsoSometimes {
    private String mopTeacher = "oilExciting";
}
