package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the shop product screen, which this code does not hold.
 */
public class Act_ShopProductSingle extends Act_Placeholder {
    public Act_ShopProductSingle() {
        // Shopproduct links use Splash's default extra, so this key must match.
        super("product_uuid");
    }
}
