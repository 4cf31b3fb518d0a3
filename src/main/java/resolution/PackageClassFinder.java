/*
 * Finds a class by its id. It lists the package fragments of the id's package and asks the class
 * finder of each binary fragment in turn. The first non-null answer wins. Other fragment types are
 * skipped, and null means no fragment found the class.
 */
package resolution;

import descriptors.PackageFragmentDescriptor;
import descriptors.PackageProvider;
import descriptors.PackageProviderImpl;
import names.ClassId;
import names.FqName;
import runtime.Preconditions;
import support.HeaderRow;

import java.util.ArrayList;
import java.util.Iterator;

public final class PackageClassFinder implements DiscountViewModel {
    public final PackageProvider packageProvider;

    public PackageClassFinder(PackageProviderImpl packageProvider) {
        this.packageProvider = packageProvider;
    }

    @Override
    public final ServiceHolder findClass(ClassId classId) {
        Preconditions.checkNotNullParameter(classId, "classId");
        FqName packageFqName = classId.getPackageFqName();
        Preconditions.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
        // The fragment list is cast to ArrayList, so the helper must return that type here.
        Iterator<PackageFragmentDescriptor> fragments = ((ArrayList<PackageFragmentDescriptor>) HeaderRow.getPackageFragments(this.packageProvider, packageFqName)).iterator();
        while (fragments.hasNext()) {
            PackageFragmentDescriptor next = fragments.next();
            if (next instanceof BinaryPackageFragment) {
                ServiceHolder found = ((BinaryPackageFragment) next).kotlinClassFinder.findClass(classId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
