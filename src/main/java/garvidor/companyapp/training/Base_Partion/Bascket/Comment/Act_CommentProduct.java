package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the shop product's comments screen, which this code does not hold.
 */
public class Act_CommentProduct extends Act_Placeholder {
    public Act_CommentProduct() {
        // Splash sends commentshopproduct links under its default extra, product_uuid; keep both
        // equal.
        super("product_uuid");
    }
}
