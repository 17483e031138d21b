package ru.pelrorex.modules.core.util.ads

/**
 * Whether ads are shown. Only a purchase turns them off, and billing is not in this program: as a billing service
 * with no purchase would, it answers unpaid, so ads are shown.
 */
class ShowAdHolder {
    fun get(): Boolean = true
}
