// Stand-in for the app's server (not part of the app): the dish menu of a store: its dish types
// ("dishesTypes") and dishes ("dishes"), as DishesNTypeMainFragment, DishesListHeaderFragment,
// DishesOffShelfListFragment, MenuTypeListFragment, AddMenuTypeFragment, SelectTypeFragment and the
// dish form (AddDishesFragment) call them. A dish has "status" 1 on the shelf and 0 off it; a type or
// dish deleted with falseDel keeps "deleted": true and is no longer served. Lists run by orderNum.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class DishesApi {

    /** The fields of Dishes that a saved dish takes from the app's form. */
    private static final String[] DISH_FORM = {"name", "imgUrl", "description", "enableStock", "dailyStock",
            "minPurchaseNum", "unit", "signature", "price"};

    static void install(final StubServer s) {
        final Store db = s.store();

        // DishesNTypeMainFragment: ?merchantId -> [DishesTypeMap {id, name, dishesList: the type's dishes on the shelf}]
        s.on("GET", StubServer.MERCHANT, "api/dishesType/queryTypeAndDishesList", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                ArrayNode maps = StubServer.JSON.createArrayNode();
                for (ObjectNode type : types(db, store)) {
                    ObjectNode map = maps.addObject();
                    map.set("id", type.get("id"));
                    map.set("name", type.get("name"));
                    ArrayNode list = map.putArray("dishesList");
                    for (ObjectNode dish : dishes(db, store, type.path("id").asLong(), 1)) {
                        list.add(served(db, dish));
                    }
                }
                return maps;
            }
        });

        // DishesListHeaderFragment, MenuTypeListFragment, SelectTypeFragment: ?merchantId -> [MenuType]
        s.on("GET", StubServer.MERCHANT, "api/dishesType/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (ObjectNode type : types(db, store)) {
                    list.add(servedType(db, type));
                }
                return list;
            }
        });

        // AddMenuTypeFragment: api/dishesType/<id> -> MenuType
        s.on("GET", StubServer.MERCHANT, "api/dishesType/{id}", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return servedType(db, type(db, store(r), pathId(r)));
            }
        });

        // AddMenuTypeFragment: MenuType {id?, name, description, merchantId} -> the saved MenuType
        s.on("POST", StubServer.MERCHANT, "api/dishesType/saveOrUpdate", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                String name = AreaHelp.param(r, "name");
                if (name == null) {
                    throw AreaHelp.badParams();
                }
                Long id = AreaHelp.longParam(r, "id");
                ObjectNode type;
                if (id != null && id != 0) {
                    type = type(db, store, id);
                } else {
                    type = db.list("dishesTypes").addObject();
                    type.put("id", AreaHelp.nextId(db, "dishesTypes"));
                    type.put("merchantId", store.path("id").asLong());
                    type.put("orderNum", lastOrderNum(types(db, store)) + 1);
                }
                type.put("name", name);
                type.put("description", AreaHelp.param(r, "description"));
                return servedType(db, type);
            }
        });

        // MenuTypeListFragment: ?id -> the type goes first
        s.on("GET", StubServer.MERCHANT, "api/dishesType/top", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                toTop(type(db, store, AreaHelp.requireLong(r, "id")), types(db, store));
                return null;
            }
        });

        // MenuTypeListFragment: ?id&targetId&orderNum&targetOrderNum -> the two types swap places
        s.on("GET", StubServer.MERCHANT, "api/dishesType/changeOrder", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                swap(type(db, store, AreaHelp.requireLong(r, "id")), type(db, store, AreaHelp.requireLong(r, "targetId")));
                return null;
            }
        });

        // MenuTypeListFragment: ?merchantId&ids[]=<ids> -> the types and their dishes are deleted
        s.on("GET", StubServer.MERCHANT, "api/dishesType/falseDel", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                List<ObjectNode> types = new ArrayList<>();
                for (long id : AreaHelp.ids(r)) {
                    types.add(type(db, store, id));
                }
                for (ObjectNode type : types) {
                    type.put("deleted", true);
                    for (ObjectNode dish : dishes(db, store, type.path("id").asLong(), null)) {
                        dish.put("deleted", true);
                    }
                }
                return null;
            }
        });

        // DishesListHeaderFragment: ?merchantId[&typeId] -> [Dishes] on the shelf (of that type)
        s.on("GET", StubServer.MERCHANT, "api/dishes/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                Long typeId = AreaHelp.longParam(r, "typeId");
                if (typeId != null) {
                    type(db, store, typeId);
                }
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (ObjectNode dish : dishes(db, store, typeId, 1)) {
                    list.add(served(db, dish));
                }
                return list;
            }
        });

        // DishesOffShelfListFragment: ?merchantId&pageNo -> ApiListResult of the dishes off the shelf
        s.on("GET", StubServer.MERCHANT, "api/dishes/offShelfManage", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                List<ObjectNode> rows = new ArrayList<>();
                for (ObjectNode dish : dishes(db, store, null, 0)) {
                    rows.add(served(db, dish));
                }
                return AreaHelp.page(rows, r);
            }
        });

        // DishesNTypeMainFragment, DishesListHeaderFragment: ?merchantId&ids[] -> off the shelf
        s.on("GET", StubServer.MERCHANT, "api/dishes/offShelf", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                for (ObjectNode dish : dishes(db, store(r), AreaHelp.ids(r))) {
                    dish.put("status", 0);
                }
                return null;
            }
        });

        // DishesOffShelfListFragment: ?merchantId&ids[] -> back on the shelf, last of its type
        s.on("GET", StubServer.MERCHANT, "api/dishes/shelves", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                for (ObjectNode dish : dishes(db, store, AreaHelp.ids(r))) {
                    if (dish.path("status").asInt() != 1) {
                        dish.put("status", 1);
                        dish.put("orderNum", lastOrderNum(dishes(db, store, dish.path("typeId").asLong(), 1)) + 1);
                    }
                }
                return null;
            }
        });

        // DishesListHeaderFragment, DishesOffShelfListFragment: ?merchantId&ids[] -> deleted
        s.on("GET", StubServer.MERCHANT, "api/dishes/falseDel", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                for (ObjectNode dish : dishes(db, store(r), AreaHelp.ids(r))) {
                    dish.put("deleted", true);
                }
                return null;
            }
        });

        // DishesListHeaderFragment: ?id -> the dish goes first of its type
        s.on("GET", StubServer.MERCHANT, "api/dishes/top", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                ObjectNode dish = dish(db, store, AreaHelp.requireLong(r, "id"));
                toTop(dish, dishes(db, store, dish.path("typeId").asLong(), null));
                return null;
            }
        });

        // DishesListHeaderFragment: ?id&targetId&orderNum&targetOrderNum -> the two dishes swap places
        s.on("GET", StubServer.MERCHANT, "api/dishes/changeOrder", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                swap(dish(db, store, AreaHelp.requireLong(r, "id")), dish(db, store, AreaHelp.requireLong(r, "targetId")));
                return null;
            }
        });

        // The dish form (AddDishesFragment, opened with dishesID to edit): api/dishes/<id> -> Dishes
        s.on("GET", StubServer.MERCHANT, "api/dishes/{id}", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                return served(db, dish(db, store(r), pathId(r)));
            }
        });

        // The dish form: Dishes {id?, name, price, unit, typeId, ...} -> the saved Dishes. A new dish
        // goes on the shelf, last of its type.
        s.on("POST", StubServer.MERCHANT, "api/dishes/saveOrUpdate", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode store = store(r);
                JsonNode body = r.body();
                Long typeId = AreaHelp.longParam(r, "typeId");
                if (typeId == null && body.path("dishesType").path("id").canConvertToLong()) {
                    typeId = body.path("dishesType").path("id").asLong();
                }
                if (AreaHelp.param(r, "name") == null || typeId == null || !body.path("price").isNumber()
                        || body.path("price").decimalValue().signum() < 0) {
                    throw AreaHelp.badParams();
                }
                type(db, store, typeId);
                Long id = AreaHelp.longParam(r, "id");
                ObjectNode dish;
                if (id != null && id != 0) {
                    dish = dish(db, store, id);
                    if (dish.path("typeId").asLong() != typeId && dish.path("status").asInt() == 1) {
                        dish.put("orderNum", lastOrderNum(dishes(db, store, typeId, 1)) + 1);
                    }
                } else {
                    dish = db.list("dishes").addObject();
                    dish.put("id", AreaHelp.nextId(db, "dishes"));
                    dish.put("merchantId", store.path("id").asLong());
                    dish.put("status", 1);
                    dish.put("salesQuantity", 0);
                    dish.put("orderNum", lastOrderNum(dishes(db, store, typeId, 1)) + 1);
                }
                for (String field : DISH_FORM) {
                    if (body.has(field)) {
                        dish.set(field, body.get(field));
                    }
                }
                dish.put("typeId", typeId);
                return served(db, dish);
            }
        });
    }

    /** The store of x-tn-mid, which a merchantId of the call must name too. */
    static ObjectNode store(Request r) throws ApiError {
        ObjectNode store = r.requireStore();
        AreaHelp.checkSameStore(r, "merchantId", store);
        return store;
    }

    private static long pathId(Request r) throws ApiError {
        try {
            return Long.parseLong(r.pathParam("id"));
        } catch (NumberFormatException e) {
            throw AreaHelp.badParams();
        }
    }

    /** The store's types that are not deleted, by orderNum. */
    private static List<ObjectNode> types(Store db, ObjectNode store) {
        List<ObjectNode> types = new ArrayList<>();
        for (ObjectNode type : AreaHelp.where(db, "dishesTypes", "merchantId", store.path("id").asLong())) {
            if (!type.path("deleted").asBoolean()) {
                types.add(type);
            }
        }
        return AreaHelp.ascending(types, "orderNum");
    }

    private static ObjectNode type(Store db, ObjectNode store, long id) throws ApiError {
        ObjectNode type = db.find("dishesTypes", "id", id);
        if (type == null || type.path("deleted").asBoolean()) {
            throw AreaHelp.notFound();
        }
        if (type.path("merchantId").asLong() != store.path("id").asLong()) {
            throw AreaHelp.noRight();
        }
        return type;
    }

    /** The store's dishes that are not deleted, of a type (or any) and a status (or any), by orderNum. */
    private static List<ObjectNode> dishes(Store db, ObjectNode store, Long typeId, Integer status) {
        List<ObjectNode> dishes = new ArrayList<>();
        for (ObjectNode dish : AreaHelp.where(db, "dishes", "merchantId", store.path("id").asLong())) {
            if (!dish.path("deleted").asBoolean()
                    && (typeId == null || dish.path("typeId").asLong() == typeId)
                    && (status == null || dish.path("status").asInt() == status)) {
                dishes.add(dish);
            }
        }
        return AreaHelp.ascending(dishes, "orderNum");
    }

    private static List<ObjectNode> dishes(Store db, ObjectNode store, List<Long> ids) throws ApiError {
        List<ObjectNode> dishes = new ArrayList<>();
        for (long id : ids) {
            dishes.add(dish(db, store, id));
        }
        return dishes;
    }

    private static ObjectNode dish(Store db, ObjectNode store, long id) throws ApiError {
        ObjectNode dish = db.find("dishes", "id", id);
        if (dish == null || dish.path("deleted").asBoolean()) {
            throw AreaHelp.notFound();
        }
        if (dish.path("merchantId").asLong() != store.path("id").asLong()) {
            throw AreaHelp.noRight();
        }
        return dish;
    }

    private static long lastOrderNum(List<ObjectNode> rows) {
        long last = 0;
        for (ObjectNode row : rows) {
            last = Math.max(last, row.path("orderNum").asLong());
        }
        return last;
    }

    /** The row takes an orderNum before all of its list. */
    private static void toTop(ObjectNode row, List<ObjectNode> list) {
        long first = row.path("orderNum").asLong();
        for (ObjectNode other : list) {
            first = Math.min(first, other.path("orderNum").asLong());
        }
        if (list.isEmpty() || list.get(0) != row) {
            row.put("orderNum", first - 1);
        }
    }

    private static void swap(ObjectNode a, ObjectNode b) {
        JsonNode orderNum = a.get("orderNum");
        a.set("orderNum", b.get("orderNum"));
        b.set("orderNum", orderNum);
    }

    /** A MenuType: the type with dishesNum, the count of its dishes. */
    private static ObjectNode servedType(Store db, ObjectNode type) {
        ObjectNode served = type.deepCopy();
        served.remove("deleted");
        int count = 0;
        for (ObjectNode dish : AreaHelp.where(db, "dishes", "typeId", type.path("id").asLong())) {
            if (!dish.path("deleted").asBoolean()) {
                count++;
            }
        }
        served.put("dishesNum", count);
        return served;
    }

    /** A Dishes: the dish with its type as dishesType. */
    private static ObjectNode served(Store db, ObjectNode dish) {
        ObjectNode served = dish.deepCopy();
        served.remove("deleted");
        ObjectNode type = db.find("dishesTypes", "id", dish.path("typeId").asLong());
        if (type != null) {
            served.set("dishesType", servedType(db, type));
        }
        return served;
    }
}
