/*
 * Holds one final list of blocked-user view entities, and equality, hashing and the string form
 * all come from that list, so two instances with equal lists compare equal and hash alike.
 */
package app.blocklist;

import java.util.List;


public final class BlockListViewEntity {
    public final List<BlockedUserViewEntity> blockedUserInformationSolmeNia;

    public BlockListViewEntity(List<BlockedUserViewEntity> blockedUserInformationSolmeNia) {
        this.blockedUserInformationSolmeNia = blockedUserInformationSolmeNia;
    }

    @Override
    public final boolean equals(Object object) {
        // Calls equals on this instance's list, so a null list throws NullPointerException when
        // compared with another BlockListViewEntity.
        return this == object || ((object instanceof BlockListViewEntity) && this.blockedUserInformationSolmeNia.equals(((BlockListViewEntity) object).blockedUserInformationSolmeNia));
    }

    @Override
    public final int hashCode() {
        return this.blockedUserInformationSolmeNia.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("BlockListViewEntity(blockedUserInformationSolmeNia=").append(this.blockedUserInformationSolmeNia).append(")").toString();
    }
}
