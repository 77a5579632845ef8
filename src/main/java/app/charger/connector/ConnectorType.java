package app.charger.connector;

import com.renlario.juicenetenterprise.R;

/**
 * A connector a vehicle takes or a plug offers. Renderers index icons by ordinal, so the order
 * is fixed: GbtDc (6) and GbtAC (10) share one icon.
 */
public enum ConnectorType {
    Unknown,
    J1772,
    Type2,
    ChaDemo,
    Ccs1,
    Ccs2,
    GbtDc,
    Schuko,
    TypeFschuko,
    Type3A,
    GbtAC;

    /**
     * The connector's icon; 0, meaning no icon, for Unknown or null.
     */
    public static int iconRes(ConnectorType type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case J1772:
                return R.drawable.type1_off_24px;
            case Type2:
                return R.drawable.type2_off_24px;
            case ChaDemo:
                return R.drawable.chademo_off_24px;
            case Ccs1:
                return R.drawable.combo1_off_24px;
            case Ccs2:
                return R.drawable.combo2_off_24px;
            case GbtDc:
            case GbtAC:
                return R.drawable.gbt_off_24px;
            case Schuko:
                return R.drawable.univ_off_24px;
            case TypeFschuko:
                return R.drawable.eu_fr_off_24px;
            case Type3A:
                return R.drawable.commando_off_24px;
            default:
                return 0;
        }
    }

    /**
     * Same as iconRes, for a plug's type.
     */
    public static int fromPlugType(ConnectorType type) {
        return iconRes(type);
    }
}
