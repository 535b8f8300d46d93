// Stand-in for Realm's RealmConfiguration: names the in-memory store; not the real library.
package io.realm;

import androidx.annotation.NonNull;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;

    private RealmConfiguration(String realmFileName) {
        this.realmFileName = realmFileName;
    }

    @NonNull
    public String getRealmFileName() {
        return realmFileName;
    }

    /**
     * Needs no setup in this stub, unlike Realm, whose Builder throws IllegalStateException until
     * Realm.init has been called.
     */
    public static class Builder {

        private String name = DEFAULT_REALM_NAME;

        @NonNull
        public Builder name(@NonNull String name) {
            if (name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        @NonNull
        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
