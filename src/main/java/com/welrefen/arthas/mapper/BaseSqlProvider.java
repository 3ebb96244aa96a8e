package com.welrefen.arthas.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * SQL of {@link BaseMapper}'s six by-id methods for any mapper. The entity is the X of the
 * mapper's "extends BaseMapper&lt;X&gt;"; table and columns are the snake_case of its class name
 * and of its non-static declared fields; the key column is id.
 */
public class BaseSqlProvider {

    public static String selectByPrimaryKey(ProviderContext context) {
        return "SELECT * FROM " + table(context) + " WHERE id = #{id}";
    }

    public static String deleteByPrimaryKey(ProviderContext context) {
        return "DELETE FROM " + table(context) + " WHERE id = #{id}";
    }

    public static String insert(ProviderContext context) {
        List<String> columns = new ArrayList<>(), values = new ArrayList<>();
        for (String field : fields(context)) {
            columns.add(column(field));
            values.add("#{" + field + "}");
        }
        return "INSERT INTO " + table(context) + " (" + String.join(", ", columns) + ") VALUES ("
                + String.join(", ", values) + ")";
    }

    /** Lists id always (a null id makes MariaDB generate one), so an all-null record inserts too. */
    public static String insertSelective(ProviderContext context) {
        StringBuilder columns = new StringBuilder("id"), values = new StringBuilder("#{id}");
        for (String field : fields(context)) {
            if (!field.equals("id")) {
                columns.append("<if test=\"").append(field).append(" != null\">, ").append(column(field)).append("</if>");
                values.append("<if test=\"").append(field).append(" != null\">, #{").append(field).append("}</if>");
            }
        }
        return "<script>INSERT INTO " + table(context) + " (" + columns + ") VALUES (" + values + ")</script>";
    }

    public static String updateByPrimaryKey(ProviderContext context) {
        List<String> sets = new ArrayList<>();
        for (String field : fields(context)) {
            if (!field.equals("id")) {
                sets.add(column(field) + " = #{" + field + "}");
            }
        }
        return "UPDATE " + table(context) + " SET " + String.join(", ", sets) + " WHERE id = #{id}";
    }

    public static String updateByPrimaryKeySelective(ProviderContext context) {
        StringBuilder sets = new StringBuilder();
        for (String field : fields(context)) {
            if (!field.equals("id")) {
                sets.append("<if test=\"").append(field).append(" != null\">").append(column(field))
                        .append(" = #{").append(field).append("},</if>");
            }
        }
        return "<script>UPDATE " + table(context) + " <set>" + sets + "</set> WHERE id = #{id}</script>";
    }

    /** The entity class: the type argument of BaseMapper among the mapper's direct interfaces. */
    private static Class<?> entity(ProviderContext context) {
        for (Type type : context.getMapperType().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseMapper.class) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException(context.getMapperType() + " does not extend BaseMapper<Entity>");
    }

    private static String table(ProviderContext context) {
        return column(entity(context).getSimpleName());
    }

    private static List<String> fields(ProviderContext context) {
        List<String> fields = new ArrayList<>();
        for (Field field : entity(context).getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field.getName());
            }
        }
        return fields;
    }

    /** snake_case of a Java name: AtinOrder -> atin_order, innerPlcyNo -> inner_plcy_no. */
    private static String column(String name) {
        return name.replaceAll("(?<=[a-z0-9])([A-Z])", "_$1").toLowerCase();
    }
}
