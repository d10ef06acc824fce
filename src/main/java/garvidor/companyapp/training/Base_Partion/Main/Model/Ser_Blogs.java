/*
 * Blog list reply; the main screen lists its item titles.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import garvidor.companyapp.training.BaseModel.Ser_List;

public class Ser_Blogs extends Ser_List {
}
