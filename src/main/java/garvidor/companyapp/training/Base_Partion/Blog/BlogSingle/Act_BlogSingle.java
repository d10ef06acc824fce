package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import garvidor.companyapp.training.Component.Act_Placeholder;

/**
 * Stand-in for the blog post screen, which this code does not hold.
 */
public class Act_BlogSingle extends Act_Placeholder {
    public Act_BlogSingle() {
        // Splash sends blogSingle links under its default extra; rename both together.
        super("product_uuid");
    }
}
