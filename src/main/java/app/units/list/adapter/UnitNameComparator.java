/*
 * Orders units by name with a Collator for the default locale, and falls back to comparing ids
 * when comparing the names throws. INSTANCE is one shared comparator with no fields.
 */
package app.units.list.adapter;

import app.box.cache.Connection;

import java.text.Collator;
import java.util.Comparator;

public final class UnitNameComparator implements Comparator<Connection>
{
    public final static UnitNameComparator INSTANCE = new UnitNameComparator();

    @Override
    public int compare(Connection lhs, Connection rhs)
    {
        int ret;
        // A Collator is fetched on every comparison rather than kept in a field.
        Collator coll = Collator.getInstance();
        try
        {
            ret = coll.compare(lhs.getName(), rhs.getName());
        } catch (Exception e)
        {
            e.printStackTrace();
            ret = coll.compare(lhs.getId(), rhs.getId());
        }
        return ret;
    }
}
