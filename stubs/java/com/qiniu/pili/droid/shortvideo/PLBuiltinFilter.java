// Stand-in for the Qiniu short video SDK (not served by any registry): one of the editor's built-in colour filters.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private final String name;

    public PLBuiltinFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
