package app.refuel2;

import app.datastore.DeletedAccounts;
import java.util.Set;

public final class CreateCollectionAction extends j7.i_2 implements q7.n_2 {
    public Object scope;
    public final Set items;

    public CreateCollectionAction(Set set, h7.f_2 continuation) {
        super(2, continuation);
        this.items = set;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unlike the preference actions, invoke returns t's result, a new DeletedAccounts.
        return ((CreateCollectionAction) this.p(object, (h7.f_2) object2)).t(d7.z_2.a);
    }

    @Override
    public final h7.f_2 p(Object object, h7.f_2 continuation) {
        // The copy shares the same items set; nothing is copied here.
        CreateCollectionAction createCollectionAction = new CreateCollectionAction(this.items, continuation);
        createCollectionAction.scope = object;
        return createCollectionAction;
    }

    @Override
    public final Object t(Object object) {
        l3.B_2.p1(object);
        return new DeletedAccounts(this.items);
    }
}
