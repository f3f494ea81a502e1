/* Shared helpers of the pages: JSON calls to the REST routes and paged tables. */

/** Calls a route; body (an object) is sent as JSON. Answers the parsed JSON or the text; a failure rejects with the server's message. */
function api(method, url, body) {
    var options = {method: method, credentials: 'same-origin', headers: Object.assign({'X-Requested-With': 'XMLHttpRequest'}, csrfHeaders())};
    if (body !== undefined) {
        options.headers['Content-Type'] = 'application/json';
        options.body = JSON.stringify(body);
    }
    return fetch(url, options).then(answer);
}

/** The app's CSRF token, kept in the cookie XSRF-TOKEN, as the header that a change must send back. */
function csrfHeaders() {
    var token = document.cookie.match(/(?:^|;\s*)XSRF-TOKEN=([^;]*)/);
    return token ? {'X-XSRF-TOKEN': decodeURIComponent(token[1])} : {};
}

/** The parsed JSON of an answer, or its text (always when asText); a failed answer rejects with the server's message. */
function answer(response, asText) {
    return response.text().then(function (text) {
        var data = text;
        try { data = JSON.parse(text); } catch (e) { /* plain text */ }
        if (!response.ok) {
            throw new Error((data && data.message) || text || response.statusText);
        }
        return asText ? text : data;
    });
}

/** Collects a form's fields (name -> value) into one object. */
function formData(form) {
    var data = {};
    Array.prototype.forEach.call(form.elements, function (el) {
        if (el.name && (el.type !== 'radio' && el.type !== 'checkbox' || el.checked)) {
            data[el.name] = el.value;
        }
    });
    return data;
}

/** Fills the form's fields from an object; a date field takes the day of a JSON date. */
function fillForm(form, data) {
    Array.prototype.forEach.call(form.elements, function (el) {
        if (el.name && data && data[el.name] != null) {
            if (el.type === 'radio' || el.type === 'checkbox') {
                el.checked = String(data[el.name]) === el.value;
            } else {
                el.value = el.type === 'date' ? String(data[el.name]).slice(0, 10) : data[el.name];
            }
        }
    });
}

/** Uploads a file to the platform storage through the app; answers the stored id. */
function upload(file) {
    var body = new FormData();
    body.append('file', file);
    return fetch('/public/rest/member/apply/upload', {method: 'POST', body: body, credentials: 'same-origin', headers: csrfHeaders()})
        .then(function (response) { return answer(response, true); });
}

function showError(e) {
    alert(e.message || e);
}

/**
 * A paged table in the element: url answers a LayPage (count, data) for page and limit; columns are
 * [title, field or function(row)]; params() gives the filter parameters. Answers a reload function.
 */
function pagedTable(element, url, columns, params, limit) {
    var page = 1;
    limit = limit || 10;
    function load() {
        var query = Object.assign({}, params ? params() : {}, {page: page, limit: limit});
        var sep = url.indexOf('?') < 0 ? '?' : '&';
        api('GET', url + sep + new URLSearchParams(query).toString()).then(function (result) {
            var html = '<table border="1"><tr>' + columns.map(function (c) { return '<th>' + c[0] + '</th>'; }).join('') + '</tr>';
            (result.data || []).forEach(function (row) {
                html += '<tr>' + columns.map(function (c) {
                    var value = typeof c[1] === 'function' ? c[1](row) : escapeHtml(row[c[1]]);
                    return '<td>' + (value == null ? '' : value) + '</td>';
                }).join('') + '</tr>';
            });
            var pages = Math.max(1, Math.ceil(result.count / limit));
            html += '</table><p>共 ' + result.count + ' 条，第 ' + page + '/' + pages + ' 页 '
                + '<button type="button" data-go="-1"' + (page <= 1 ? ' disabled' : '') + '>上一页</button> '
                + '<button type="button" data-go="1"' + (page >= pages ? ' disabled' : '') + '>下一页</button></p>';
            element.innerHTML = html;
            element.querySelectorAll('[data-go]').forEach(function (b) {
                b.onclick = function () { page += Number(b.getAttribute('data-go')); load(); };
            });
        }).catch(showError);
    }
    load();
    return function (first) { if (first) { page = 1; } load(); };
}

function escapeHtml(value) {
    return value == null ? '' : String(value).replace(/[&<>"']/g, function (c) {
        return {'&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;', "'": '&#39;'}[c];
    });
}

/** The cities of the province, code (as a member's city holds it) -> name, in the order the pages list them. */
var cities = {nj: '南京', cz: '常州', sz: '苏州', wx: '无锡', ha: '淮安', yz: '扬州', lyg: '连云港', yc: '盐城',
    zj: '镇江', xz: '徐州', sq: '宿迁', nt: '南通', tz: '泰州'};

/** Fills a select with the cities, value chosen. */
function cityOptions(select, value) {
    select.innerHTML = Object.keys(cities).map(function (code) {
        return '<option value="' + code + '">' + cities[code] + '</option>';
    }).join('');
    if (value) {
        select.value = value;
    }
}

/** Stores a membership application of kind company or person that has been saved before. */
function storeApply(kind, apply) {
    return kind === 'company' ? api('PUT', '/public/rest/member/apply/company/' + apply.memberCompanyApplyId, apply)
        : api('POST', '/public/rest/member/apply/person', apply);
}

/**
 * The applicant's form of a membership application of kind company or person (form apply, elements
 * proid, applyId, note, save, submit): the application of proid (none for a new one) opens to view
 * (type 'view') or to edit. Saving a new one first starts its process, whose first step the applicant
 * user holds. Submitting stamps the fields page.signDates with the time, saves, and hands it to the
 * account typed as next assignee, else to whoever sent it back, else to page.fallback(apply).
 * page.name is the field that names the process instance; page.loaded(apply) runs after loading.
 * Neither saving nor submitting sends anything while the form reports invalid fields.
 */
function applyForm(kind, proid, type, user, page) {
    var form = document.getElementById('apply');
    var note = document.getElementById('note');
    var process = 'member' + kind.charAt(0).toUpperCase() + kind.slice(1) + 'Apply';
    var apply = {};

    if (type === 'view') {
        Array.prototype.forEach.call(form.elements, function (el) { el.disabled = true; });
    }
    if (proid) {
        api('GET', '/rest/member/apply/' + kind + '/' + encodeURIComponent(proid)).then(function (data) {
            apply = data;
            fillForm(form, data);
            if (page.loaded) {
                page.loaded(data);
            }
        }).catch(showError);
    }

    function save() {
        var data = Object.assign(apply, formData(form));
        delete data.nextAssignee;
        var saved = apply[process + 'Id'] ? storeApply(kind, data)
            : api('POST', '/public/rest/workflow/process/' + process + '?' + new URLSearchParams({assignee: user, name: data[page.name]}))
                .then(function (id) {
                    data.proid = String(id);
                    data.createUser = user;
                    data.applyStatus = '1';
                    return api('POST', '/public/rest/member/apply/' + kind, data);
                });
        return saved.then(function (stored) {
            apply = stored;
            document.getElementById('proid').textContent = stored.proid;
            document.getElementById('applyId').textContent = stored[process + 'Id'];
            note.textContent = '已保存';
            return stored;
        });
    }

    document.getElementById('save').onclick = function () {
        if (!form.reportValidity()) { return; }
        save().catch(showError);
    };
    document.getElementById('submit').onclick = function () {
        if (!form.reportValidity()) { return; }
        var next = form.elements.nextAssignee.value.trim();
        page.signDates.forEach(function (field) { apply[field] = new Date().toISOString(); });
        save().then(function (stored) {
            return next || api('GET', '/rest/workflow/back/' + encodeURIComponent(stored.proid) + '/assignee').then(function (back) {
                return back || page.fallback(stored);
            });
        }).then(function (assignee) {
            return api('POST', '/rest/workflow/assign/' + encodeURIComponent(apply.proid) + '?assignees=' + encodeURIComponent(assignee))
                .then(function () { note.textContent = '已提交给 ' + assignee; });
        }).catch(showError);
    };
}

/**
 * The review actions of a page of a step in the workflow (elements back, sendBack, last, end): the
 * steps I may send it back to, and whether my step is the last (element last shows then). Sending
 * back and ending first save my part (actions.save, when given), then call actions.sentBack(target)
 * or actions.ended(). Answers a promise of whether my step is the last; actions.last false says it
 * is not, without asking (a step of several assignees at once cannot be asked).
 */
function review(proid, actions) {
    var flow = '/rest/workflow/';
    var id = encodeURIComponent(proid);
    var save = actions.save || function () { return Promise.resolve(); };

    api('GET', flow + 'back/' + id).then(function (steps) {
        document.getElementById('back').innerHTML = steps.map(function (s) {
            return '<option value="' + escapeHtml(s.taskKey) + '">' + escapeHtml(s.taskName + '（' + (s.assignee || '') + '）') + '</option>';
        }).join('');
    }).catch(showError);
    document.getElementById('sendBack').onclick = function () {
        var target = document.getElementById('back').value;
        if (!target) {
            return alert('没有可退回的环节');
        }
        save().then(function () {
            return api('POST', flow + 'back/' + id + '?target=' + encodeURIComponent(target));
        }).then(function () {
            return actions.sentBack(target);
        }).catch(showError);
    };
    document.getElementById('end').onclick = function () {
        save().then(function () {
            return api('POST', flow + 'end/' + id);
        }).then(actions.ended).catch(showError);
    };
    return (actions.last === false ? Promise.resolve(false) : api('GET', flow + 'last/' + id)).then(function (last) {
        document.getElementById('last').hidden = !last;
        return last;
    }).catch(showError);
}

/**
 * The review page of a membership application of kind company or person (form opinion, elements next,
 * pass and note beside those of review): my opinion goes into apply, with the field that dates names
 * for my step set to the time, and is saved as I pass it on, send it back or end it; ending makes the
 * member and shows its account and initial password.
 */
function applyReview(kind, proid, taskName, apply, dates) {
    var note = document.getElementById('note');
    var id = encodeURIComponent(proid);

    function saveOpinion() {
        var opinion = document.getElementById('opinion');
        if (!opinion) {
            return Promise.resolve();
        }
        Object.assign(apply, formData(opinion));
        if (dates[taskName]) {
            apply[dates[taskName]] = new Date().toISOString();
        }
        return storeApply(kind, apply);
    }

    document.getElementById('pass').onclick = function () {
        var next = document.getElementById('next').value.trim();
        // 先转交：不是当前办理人时服务拒绝，意见也不保存
        api('POST', '/rest/workflow/assign/' + id + '?assignees=' + encodeURIComponent(next))
            .then(saveOpinion).then(function () { note.textContent = '已转交 ' + next; }).catch(showError);
    };
    review(proid, {
        save: saveOpinion,
        sentBack: function () { note.textContent = '已退回'; },
        ended: function () {
            return api('POST', '/rest/member/apply/' + kind + '/' + id + '/member').then(function (member) {
                note.textContent = '已办结，会员编号 ' + member.memberNo + '，账号 ' + member.username + '，初始密码 ' + member.password;
            });
        }
    });
}
