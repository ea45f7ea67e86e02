/*
 * Holds four one-method listener interfaces. Each receives a selected id as a long, as BrandFilter
 * does through onBrandFilter.
 */
package px.xrpts.inv.filter;

public class Filters {

    public interface BrandFiltr {

        public void onBrandFilter(long brandId);
    }

    public interface GroupFiltr {

        public void onGroupFilter(long groupId);
    }

    public interface CatsFiltr {

        public void onCatsFilter(long catsId);
    }

    public interface HSNFiltr {

        public void onHSNFilter(long hsnId);
    }
}
